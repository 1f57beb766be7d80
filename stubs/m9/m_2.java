// Stand-in for the GraphQL client's retry handler (scrambled m9.m_2): sends a query again, after
// a fixed delay, while the condition holds for the last result.
package m9;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public final class m_2 {
    public final long delayMillis;
    public final Predicate<b_2> condition;

    m_2(long delayMillis, Predicate<b_2> condition) {
        this.delayMillis = delayMillis;
        this.condition = condition;
    }

    public static final class a_2 {
        public final long delayMillis;
        public Predicate<b_2> condition;

        public a_2(long delay, TimeUnit unit, Predicate<b_2> condition) {
            delayMillis = unit.toMillis(delay);
            this.condition = condition;
        }

        public m_2 a() {
            return new m_2(delayMillis, condition);
        }
    }
}
