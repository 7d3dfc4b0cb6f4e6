// Stand-in for the app's backend (not the real service): the account part's endpoints that Api.java
// does not answer, computed from the request and the store.
package stubs.server;

import com.google.gson.JsonPrimitive;

final class ApiAccount {

    ApiAccount(Api api, Store store) {
        // The code asked for before binding a mobile or resetting a password: sends it, answers its code id.
        api.on("User/checkCode", r -> new JsonPrimitive(store.sendCode(Api.mobileParam(r, "mobile"))));
    }
}
