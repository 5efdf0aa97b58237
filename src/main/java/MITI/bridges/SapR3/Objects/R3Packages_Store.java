package MITI.bridges.SapR3.Objects;

/**
 * Packages as R3DesignPackages of the store model.
 */
public class R3Packages_Store extends R3Packages<R3DesignPackage>
{
    @Override
    protected R3DesignPackage create()
    {
        return new R3DesignPackage();
    }
}
