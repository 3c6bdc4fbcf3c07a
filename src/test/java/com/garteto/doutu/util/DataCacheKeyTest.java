/*
 * Checks that a DataCacheKey is equal to another, with the same hash, only when both its source
 * key and its signature are equal. It also checks the bytes the key feeds to a disk-cache digest.
 * Equal keys must name the same disk entry, and keys that differ in either part must not.
 */
package com.garteto.doutu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class DataCacheKeyTest {

    private static final String URL = "http://wx4.sinaimg.cn/mw690/a.gif";

    @Test
    public void equalPartsMakeEqualKeysAndTheDiskKeyIsSourceThenSignature() throws Exception {
        DataCacheKey key = new DataCacheKey(new GlideUrl(URL), new ObjectKey("v2"));
        DataCacheKey same = new DataCacheKey(new GlideUrl(URL), new ObjectKey("v2"));
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // A different signature on the same URL, or a different URL with the same signature, each
        // gives an unequal key.
        assertNotEquals(key, new DataCacheKey(new GlideUrl(URL), new ObjectKey("v3")));
        assertNotEquals(key, new DataCacheKey(new GlideUrl(URL + "?x"), new ObjectKey("v2")));

        // The expected digest is SHA-256 over the URL's bytes followed by "v2". So the key must
        // write the source key first and the signature second, with nothing between them. Putting
        // the signature first would give a different digest.
        assertArrayEquals(sha256((URL + "v2").getBytes(StandardCharsets.UTF_8)), digest(key));
    }

    /**
     * Runs a key's updateDiskCacheKey into a fresh SHA-256 digest, so the test can compare what
     * the key writes with a digest computed directly.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    private static byte[] sha256(byte[] bytes) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }
}
