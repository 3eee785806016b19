package androidx.databinding;

/**
 * The mapper that DataBindingUtil starts from: the app's own, which brings in the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sydatia.DataBinderMapperImpl());
  }
}
