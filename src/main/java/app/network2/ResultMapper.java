/*
 * RxJava mapping function that unwraps a network Result into its data. apply casts its raw input
 * and passes it to extractData.
 */
package app.network2;

import io.reactivex.rxjava3.functions.Function;

import com.ld.network.entity.Result;

public class ResultMapper<T> implements Function {


    @Override
    public Object apply(Object input) throws Throwable {
        return extractData((Result<T>) input);
    }

    public T extractData(Result<T> result) throws Exception {
        return result.getData();
    }
}
