package androidx.databinding;

/**
 * What Android's binding compiler generates per app: the mapper DataBindingUtil instantiates, which
 * adds this app's own mapper (and, through it, the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cat.entradespiscina.usuaris.DataBinderMapperImpl());
    }
}
