/*
 * Checks Wallet and Utils through ethereumj types: key generation, prefixing addresses with the
 * five-byte ACCODE, and signing. Each signed hex string is decoded back into a Transaction so
 * receiver, value, data and sender can be compared. Private key 1 gives repeatable expected
 * outputs.
 */
package com.lansarix;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.ethereum.core.Transaction;
import org.ethereum.crypto.ECKey;
import org.ethereum.util.ByteUtil;
import org.junit.Test;

public class WalletTest {
    private static final ECKey ONE = ECKey.fromPrivate(BigInteger.ONE);

    @Test
    public void generatesFreshKeyPair() {
        ECKey key = Wallet.GenerateKey();
        assertEquals(32, key.getPrivKeyBytes().length);
        assertArrayEquals(ECKey.fromPrivate(key.getPrivKeyBytes()).getPubKey(), key.getPubKey());
        // Two successive keys that differ show that GenerateKey does not return a fixed key.
        assertFalse(Arrays.equals(key.getPrivKeyBytes(), Wallet.GenerateKey().getPrivKeyBytes()));
    }

    @Test
    public void addressFromPubHasAccodePrefix() {
        assertEquals("0x000018009c7e5f4552091a69125d5dfcb7b8c2659029395bdf", Wallet.GenerateAddressFromPub(ONE.getPubKey()));
    }

    @Test
    public void prefixesRawAddressWithoutChangingAccode() {
        byte[] addr = ONE.getAddress();
        byte[] full = Utils.GenerateOFBankAddress(addr);
        assertEquals(25, full.length);
        // The layout is 5 prefix bytes followed by the 20-byte raw address, 25 bytes in all.
        assertArrayEquals(addr, Arrays.copyOfRange(full, 5, 25));
        byte[] accode = ByteUtil.hexStringToBytes("000018009c");
        assertArrayEquals(accode, Arrays.copyOf(full, 5));
        assertArrayEquals(accode, Utils.ACCODE);
    }

    /**
     * Signs with nonce 1, gas price 10, gas limit 21000 and key 1, then decodes the hex after the
     * "0x" prefix.
     */
    private static Transaction sign(byte[] receiver, String value, byte[] payload) {
        String raw = Wallet.SignTransaction(BigInteger.ONE, BigInteger.TEN, BigInteger.valueOf(21000),
                receiver, new BigDecimal(value), payload, ONE.getPrivKeyBytes());
        assertTrue(raw.startsWith("0x"));
        return new Transaction(ByteUtil.hexStringToBytes(raw.substring(2)));
    }

    @Test
    public void signsScaledTransfer() {
        byte[] receiver = Utils.GenerateOFBankAddress(Wallet.GenerateKey().getAddress());
        Transaction tx = sign(receiver, "1.5", new byte[] {1, 2, 3});
        assertArrayEquals(receiver, tx.getReceiveAddress());
        // The value is scaled by 10^18: 1.5 becomes 1500000000000000000.
        assertEquals(new BigInteger("1500000000000000000"), ByteUtil.bytesToBigInteger(tx.getValue()));
        assertArrayEquals(new byte[] {1, 2, 3}, tx.getData());
        // The sender recovered from the signature matches key 1, so signing used the given private
        // key.
        assertArrayEquals(ONE.getAddress(), tx.getSender());
    }

    @Test
    public void dropsDigitsPastEighteenDecimals() {
        Transaction tx = sign(Utils.GenerateOFBankAddress(ONE.getAddress()), "1.0000000000000000019", new byte[] {1});
        // 1.0000000000000000019 × 10^18 is 1000000000000000001.9; the .9 is dropped, not rounded
        // up to ...002.
        assertEquals(new BigInteger("1000000000000000001"), ByteUtil.bytesToBigInteger(tx.getValue()));
    }
}
