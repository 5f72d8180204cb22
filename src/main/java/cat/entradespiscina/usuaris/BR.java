/*
 * Integer ids for data-binding variables, turned back into names by DataBinderMapperImpl.
 */
package cat.entradespiscina.usuaris;

public class BR {
    public static final int _all = 0;
    public static final int context = 1;
    public static final int pool = 2;
    public static final int ticket = 3;
    public static final int url = 4;
}
