package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's own mapper (which brings in the library
 * adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanrivio.qhsenc.DataBinderMapperImpl());
  }
}
