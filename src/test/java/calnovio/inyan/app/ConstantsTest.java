/*
 * Checks the generated constants: the build is a release whose version code packs its dotted
 * version, and every resource id is unique, has top byte 0x7f, and shares one type byte per nested
 * R class, distinct across classes.
 */
package calnovio.inyan.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildConfigDescribesTheRelease() {
    assertFalse(BuildConfig.DEBUG);
    assertEquals("release", BuildConfig.BUILD_TYPE);
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    assertEquals(3, v.length);
    int code = 0;
    for (String part : v) {
      // Each part takes two decimal digits, so 1.2.3 gives ((1*100)+2)*100+3 = 10203; a part above
      // 99 would spill into the next.
      code = code * 100 + Integer.parseInt(part);
    }
    assertEquals(code, BuildConfig.VERSION_CODE);
  }

  @Test
  public void resourceIdsAreAppIdsOneTypeByteEachAndUnique() throws Exception {
    Set<Integer> typeBytes = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field f : type.getFields()) {
        int id = f.getInt(null);
        assertEquals(f.toString(), 0x7f, id >>> 24);
        assertTrue("repeated id " + f, ids.add(id));
        int b = (id >> 16) & 0xff;
        if (typeByte == null) {
          typeByte = b;
          assertTrue(type + " shares its type byte", typeBytes.add(b));
        }
        assertEquals(f.toString(), (int) typeByte, b);
      }
    }
  }
}
