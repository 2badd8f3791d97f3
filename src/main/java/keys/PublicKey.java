/*
 * A public key that pairs domain parameters with its encoded form, which passes through
 * ArrayUtils.copy both when it is stored and when it is returned.
 */
package keys;

import util.ArrayUtils;

public class PublicKey
    extends AsymmetricKey
{
    private final byte[] encoded;

    public PublicKey(
        DomainParameters parameters,
        byte[]           encoded)
    {
        super(false, parameters);

        this.encoded = ArrayUtils.copy(encoded);
    }

    public byte[] getEncoded()
    {
        return ArrayUtils.copy(encoded);
    }
}
