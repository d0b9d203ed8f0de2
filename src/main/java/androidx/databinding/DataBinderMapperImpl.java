package androidx.databinding;

/**
 * The app's mapper (what the data binding compiler generates for the app): the app's modules that no
 * other module lists, each bringing the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cydetia.model.main.DataBinderMapperImpl());
        addMapper(new com.cydetia.model.web.DataBinderMapperImpl());
        addMapper(new com.cydetia.model.login.DataBinderMapperImpl());
    }
}
