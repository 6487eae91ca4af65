/*
 * Merges per-module binding mappers; the constructor registers the app module's mapper so layout
 * lookups can reach its bindings.
 */
package androidx.databinding;

/**
 * The app's mapper, the one DataBindingUtil asks: the app module's layouts and, through its
 * dependencies, the data binding library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cyvedor.gurus.DataBinderMapperImpl());
    }
}
