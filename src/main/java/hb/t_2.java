package hb;

/** Flag that one of two parallel product services has completed; the second to finish reports. */
public class t_2 {
    public boolean a;
}
