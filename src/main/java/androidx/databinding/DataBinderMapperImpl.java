package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; the module mapper brings in its own
 * dependencies (the component and baseAdapters mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private: the mapper is created by name, not with new.
   */
  DataBinderMapperImpl() {
    addMapper(new com.garvador.mesmart.DataBinderMapperImpl());
  }
}
