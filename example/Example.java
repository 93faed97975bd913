/*
 * Generates a signing key and prints its address, then signs a transfer of the command-line amount
 * to another fresh key's prefixed address and prints the raw result.
 */
import java.math.BigDecimal;
import java.math.BigInteger;

import org.ethereum.crypto.ECKey;

import com.lansarix.Utils;
import com.lansarix.Wallet;

/** Uses the library as a caller would: java ... example/Example.java AMOUNT */
public class Example {
    public static void main(String[] args) {
        ECKey key = Wallet.GenerateKey();
        System.out.println("Address: " + Wallet.GenerateAddressFromPub(key.getPubKey()));
        byte[] receiver = Utils.GenerateOFBankAddress(Wallet.GenerateKey().getAddress());
        // Uses nonce zero, gas price 1000000000, gas limit 21000 and an empty payload; args[0]
        // must be present and parse as a decimal.
        String raw = Wallet.SignTransaction(BigInteger.ZERO, BigInteger.valueOf(1000000000L), BigInteger.valueOf(21000),
                receiver, new BigDecimal(args[0]), new byte[0], key.getPrivKeyBytes());
        System.out.println("Raw transaction: " + raw);
    }
}
