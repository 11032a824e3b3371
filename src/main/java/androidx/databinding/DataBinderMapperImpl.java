/*
 * Entry point that androidx.databinding.DataBindingUtil instantiates by this exact name. The
 * library jar leaves the class out so that each app supplies its own; this one merges the app's
 * layout mapper, com.telbevo.pubnxtapp.DataBinderMapperImpl, which in turn adds the base adapters
 * mapper through its collectDependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telbevo.pubnxtapp.DataBinderMapperImpl());
  }
}
