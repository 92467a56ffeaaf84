/*
 * Stand-in for Google Play services' protocol buffer size helper, by its minified names: the encoded
 * size of a field's tag and its varint value, c for an int32 and b for an int64.
 */
package f.g.b.a.e.a;

public class Em {

    public static int c(int field, int value) {
        return b(field, (long) value);
    }

    public static int b(int field, long value) {
        return varintSize(((long) field) << 3) + varintSize(value);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
