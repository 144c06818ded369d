/*
 * Checks three plain rules without Robolectric. Phone.IsMobileNO accepts only an 11-digit number
 * with an allowed prefix. StringUtils.stringToMD5 returns lowercase hex digests. NetWork.server
 * replaces a URL's host and port with the xinan.server property when it is set, keeping the path.
 */
package tqm.bianfeng.com.xinan.Util;

import org.junit.Test;

import tqm.bianfeng.com.xinan.network.NetWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest {

    @Test
    public void mobileNumbers() {
        assertTrue(Phone.IsMobileNO("13912345678"));
        // Eleven digits are not enough on their own: this number starts with 12 and is refused;
        // the next three cases test 10 digits, 12 digits and a letter.
        assertFalse(Phone.IsMobileNO("12912345678"));
        assertFalse(Phone.IsMobileNO("1391234567"));
        assertFalse(Phone.IsMobileNO("139123456789"));
        assertFalse(Phone.IsMobileNO("1391234567a"));
        assertFalse(Phone.IsMobileNO(""));
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtils.stringToMD5(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.stringToMD5("123456"));
        // A non-ASCII input pins down which byte encoding the digest is taken over.
        assertEquals("2e953ec83ff85881999b090071df297f", StringUtils.stringToMD5("新安"));
    }

    @Test
    public void serverSettingKeepsThePath() {
        // The property is saved here and restored in finally, so other tests in the same JVM see
        // the setting they started with.
        String before = System.getProperty("xinan.server");
        try {
            System.clearProperty("xinan.server");
            // With the property cleared, the URL is returned unchanged.
            assertEquals("http://203.0.113.77:88/", NetWork.server("http://203.0.113.77:88/"));
            System.setProperty("xinan.server", "127.0.0.1:9000");
            assertEquals("http://127.0.0.1:9000/eGovaStatV13/", NetWork.server("http://203.0.113.153:6002/eGovaStatV13/"));
            // A different host on the default port is rewritten the same way, keeping its full
            // path.
            assertEquals("http://127.0.0.1:9000/Interface/xazhly/parkinfo",
                    NetWork.server("http://api.tongtongtingche.com.cn/Interface/xazhly/parkinfo"));
        } finally {
            if (before == null) {
                System.clearProperty("xinan.server");
            } else {
                System.setProperty("xinan.server", before);
            }
        }
    }
}
