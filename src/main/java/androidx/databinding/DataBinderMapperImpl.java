package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (the data-binding compiler normally writes it): it hands every
 * lookup to the app's own mapper, com.peldelia.DataBinderMapperImpl.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldelia.DataBinderMapperImpl());
  }
}
