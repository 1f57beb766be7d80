// Stand-in for Firebase's event Publisher (scrambled f6.c_2), handed to the data-collection setting.
package f6;

public interface c_2 {
}
