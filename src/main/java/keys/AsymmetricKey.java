/*
 * Base for asymmetric keys: passes whether the key is private up to KeyParameter and keeps the
 * domain parameters for subclasses and callers.
 */
package keys;

import params.KeyParameter;

public abstract class AsymmetricKey
    extends KeyParameter
{
    final DomainParameters parameters;

    public AsymmetricKey(
        boolean           isPrivate,
        DomainParameters  parameters)
    {
        super(isPrivate);

        this.parameters = parameters;
    }

    public DomainParameters getParameters()
    {
        return parameters;
    }
}
