/*
 * A private key that pairs domain parameters with its encoded form, which passes through
 * ArrayUtils.copy both when it is stored and when it is returned.
 */
package keys;

import util.ArrayUtils;

public class PrivateKey
    extends AsymmetricKey
{
    private final byte[] encoded;

    public PrivateKey(
        DomainParameters parameters,
        byte[]           encoded)
    {
        super(true, parameters);

        this.encoded = ArrayUtils.copy(encoded);
    }

    public byte[] getEncoded()
    {
        return ArrayUtils.copy(encoded);
    }
}
