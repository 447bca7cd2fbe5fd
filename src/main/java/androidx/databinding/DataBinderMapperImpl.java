package androidx.databinding;

/**
 * Generated glue: DataBindingUtil loads this class by name and asks it for every layout's binding.
 * It merges the app's own mapper, which brings in the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.brarivio.happyvalley.DataBinderMapperImpl());
  }
}
