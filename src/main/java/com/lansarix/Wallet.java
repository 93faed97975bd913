/*
 * Static helpers for Ethereum-style keys and transactions. They create a random key pair, derive a
 * hex address with the Utils prefix from a public key, and build, sign and hex-encode a raw
 * transaction.
 */
package com.lansarix;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.ethereum.core.Transaction;
import org.ethereum.crypto.ECKey;
import org.ethereum.util.ByteUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Wallet {
    private static final String HEX_PRE_FIX = "0x";
    private static Logger logger = LoggerFactory.getLogger(Wallet.class);

    /**
     * Generate address from public key
     */
    public static String GenerateAddressFromPub(byte[] pub){
        byte [] originAddr = ECKey.computeAddress(pub);
        // The 20-byte address from computeAddress gets the five-byte prefix, so the string has 50
        // hex digits after 0x.
        String address = ByteUtil.toHexString(Utils.GenerateOFBankAddress(originAddr));
        return HEX_PRE_FIX+address;
    }


    /**
     * Sign the transaction and return its hex-encoded raw form.
     * The value is scaled by 1e18 before encoding.
     */
    public static String SignTransaction(BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit, byte[] receiverAddress, BigDecimal value,byte[] payload, byte[] privateKey){
        // Scales whole units to the smallest unit, so 1.5 becomes 1500000000000000000;
        // toBigInteger below drops any fraction left after scaling.
        value = value.multiply(new BigDecimal(1e18));
        Transaction transaction = new Transaction(
                ByteUtil.bigIntegerToBytes(nonce),
                ByteUtil.bigIntegerToBytes(gasPrice),
                ByteUtil.bigIntegerToBytes(gasLimit),
                receiverAddress,
                ByteUtil.bigIntegerToBytes(value.toBigInteger()),
                payload);
        // Signing comes after construction and before getEncoded, so the encoded output carries
        // the signature.
        transaction.sign(privateKey);

        String TransRaw = HEX_PRE_FIX + ByteUtil.toHexString(transaction.getEncoded());
        logger.warn("Transaction: " + transaction.toString());

        return TransRaw;
    }



    /**
     * Generate key pair，including public key and private key.
     *
     * @return ECKey
     */
    public static ECKey GenerateKey(){
        return new ECKey();
    }






}
