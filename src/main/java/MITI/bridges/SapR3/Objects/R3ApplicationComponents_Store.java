package MITI.bridges.SapR3.Objects;

/**
 * Application components as R3DesignPackages of the store model.
 */
public class R3ApplicationComponents_Store extends R3ApplicationComponents<R3DesignPackage>
{
    /**
     * R3DesignPackages, so Subsetter can select and prune them.
     */
    @Override
    protected R3DesignPackage create()
    {
        return new R3DesignPackage();
    }
}
