package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRDesignPackage;

/**
 * Packages as plain packages of the directory structure model of browse and test.
 */
public class R3Packages_DStructure extends R3Packages<MIRDesignPackage>
{
    @Override
    protected MIRDesignPackage create()
    {
        return new MIRDesignPackage();
    }
}
