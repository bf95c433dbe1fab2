package androidx.databinding;

/**
 * Written by hand in place of the mapper the data binding compiler generates. DataBindingUtil
 * loads it by this name; it hands every lookup to the app's mapper, which collects its own
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.beldador.DataBinderMapperImpl());
  }
}
