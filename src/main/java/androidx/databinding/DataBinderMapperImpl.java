package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. The data-binding compiler generates it in the app
 * module; it hands every layout lookup to the app's own mapper (and its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quavovik.electronic.DataBinderMapperImpl());
    }
}
