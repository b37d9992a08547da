package app.network2;

import O00oo0Oo.O0OoOo;

import com.ld.network.entity.Result;

public class ResultMapper<T> implements O0OoOo {


    @Override
    public Object apply(Object o) throws Throwable {
        // Input must be a Result, or the cast throws ClassCastException.
        return extractData((Result<T>) o);
    }

    public T extractData(Result<T> result) throws Exception {
        return result.getData();
    }
}
