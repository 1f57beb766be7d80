// Stand-in for Lottie's LottieValueCallback (scrambled m.c_2): a value that replaces the animated one.
package m;

public class c_2<T> {
    /**
     * Only a fixed value; Lottie's callback may compute one each frame.
     */
    public final T a;

    public c_2(T value) {
        this.a = value;
    }
}
