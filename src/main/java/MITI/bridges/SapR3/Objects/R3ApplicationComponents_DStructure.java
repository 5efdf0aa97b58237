package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRDesignPackage;

/**
 * Application components as plain packages of the directory structure model of browse and test.
 */
public class R3ApplicationComponents_DStructure extends R3ApplicationComponents<MIRDesignPackage>
{
    /**
     * Plain packages: the directory structure keeps no Content selection.
     */
    @Override
    protected MIRDesignPackage create()
    {
        return new MIRDesignPackage();
    }
}
