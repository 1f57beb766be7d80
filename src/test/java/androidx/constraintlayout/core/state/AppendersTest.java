/*
 * Checks that the appender helpers write their pieces into one builder in argument order with no
 * separators added, and that lengthPlus adds its int to a string's length.
 */
package androidx.constraintlayout.core.state;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppendersTest {

    @Test
    public void queryTextIsWrittenInOrderWithoutSpaces() {
        StringBuilder builder = new StringBuilder();
        l_2.a(builder, "first", ':', "10", ',');
        t_2.a(builder, '(', "a", ')', "b");
        s_2.a(builder, '[', "x", ']');
        ArgumentAppender.appendFields(builder, "a", '}', ',', "b");
        PairAppender.appendFields(builder, "amount", ',', "currencyCode");
        assertEquals("first:10,(a)b[x]a},bamount,currencyCode", builder.toString());
        assertEquals(5, StringLengthUtil.lengthPlus("abc", 2));
        // A null string counts as four characters here: 4 + 0 = 4.
        assertEquals(4, StringLengthUtil.lengthPlus(null, 0));
    }
}
