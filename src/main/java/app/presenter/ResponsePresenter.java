/*
 * Adapts a reactive observer into two callbacks for subclasses: onSuccess gets the payload of an
 * error-free NetworkResponse, and onApiError gets every failure as a domain Error. Stream errors
 * are mapped by HTTP status, with 402 bodies parsed into a reservation units error and anything
 * unrecognised reported as -1003. A MainThreadDispatcher view is held for subclasses, which set
 * and read it through the final accessors.
 */
package app.presenter;

import com.go.tou.domain.entities.NetworkResponse;
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError;


import app.resources.MainThreadDispatcher;

import observer.BaseObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ResponsePresenter extends BaseObserver {

    private MainThreadDispatcher view;

    @Override
    public void onComplete() {

    }

    protected final MainThreadDispatcher getView() {
        return view;
    }

    protected final void setView(MainThreadDispatcher view) {
        this.view = view;
    }

    @Override
    public void onNext(Object o) {
        // Any item that is not a NetworkResponse makes this cast throw ClassCastException.
        onResponse((NetworkResponse) o);
    }

    public void onResponse(NetworkResponse response){
        // A null response is dropped, so neither callback runs.
        if (response != null) {
            if (response.getError() == null) {
                onSuccess(response.getData());
            } else {
                if (response.getError().getCode() == 400) {
                    onApiError(response.getError());
                } else {
                    onApiError(response.getError());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed for every non-null error before it is mapped.
        if (e != null) {
            e.printStackTrace();
        }
        if (e instanceof HttpException) {
            // Codes 601, 602 and 603 pass through with the HTTP status message; for example, a 602
            // becomes Error(602, message).
            if (((HttpException) e).code() == 601) {
                onApiError(new com.go.tou.domain.entities.Error(601, ((HttpException) e).message()));
                return;
            }
            if (((HttpException) e).code() == 602) {
                onApiError(new com.go.tou.domain.entities.Error(602, ((HttpException) e).message()));
                return;
            }
            if (((HttpException) e).code() == 603) {
                onApiError(new com.go.tou.domain.entities.Error(603, ((HttpException) e).message()));
                return;
            }
            if (((HttpException) e).code() == 402) {
                ReservationNotEnoughUnitsError re;
                try {
                    Response<?> apiResponse = ((HttpException) e).response();
                    String errorBody = null;
                    ResponseBody body;
                    if (apiResponse != null && (body = apiResponse.errorBody()) != null) {
                        // string() reads the whole error body once; for example,
                        // {"freezeUnits":2,"allUnits":10,"neededUnits":5} becomes
                        // ReservationNotEnoughUnitsError(2.0, 10.0, 5.0).
                        errorBody = body.string();
                    }
                    // A missing body, bad JSON or a missing key throws into the catch, so
                    // that 402 is delivered as -1003.
                    JSONObject json = new JSONObject(errorBody);
                    double freezeUnits = json.getDouble("freezeUnits");
                    double allUnits = json.getDouble("allUnits");
                    double neededUnits = json.getDouble("neededUnits");
                    re = new ReservationNotEnoughUnitsError(freezeUnits, allUnits, neededUnits);
                } catch (Exception ignored) {
                    onApiError(new com.go.tou.domain.entities.Error(-1003));
                    return;
                }
                onApiError(new com.go.tou.domain.entities.Error(402, re));
                return;
            }
        }
        // Non-HTTP throwables and any other status, such as 500, end here as -1003.
        onApiError(new com.go.tou.domain.entities.Error(-1003));
    }

    public abstract void onSuccess(Object object);

    public abstract void onApiError(com.go.tou.domain.entities.Error error);

}
