package data;

/** The product screen's detail state; the screen holds one but reads no member of it. */
public class ProductDetailInfo {
}
