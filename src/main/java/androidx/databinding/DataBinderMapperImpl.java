package androidx.databinding;

/** DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()": the app must supply this class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ir.ixviren.android.DataBinderMapperImpl());
    }
}
