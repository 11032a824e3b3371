/*
 * Reads the values the Blade API headers carry about this terminal and its user from the local
 * store, each on demand: the terminal ID, the auth token, the Fun user ID, the TelbeVo ID, the
 * advertising ID and the AppsFlyer ID. A value that is not stored yet is "".
 */
package com.telbevo.pubnxtapp.common.const_;

import com.telbevo.pubnxtapp.common.keystore.UserInfoKeyStore;
import com.telbevo.pubnxtapp.common.realm.model.RealmAppsFlyerModel;
import com.telbevo.pubnxtapp.common.realm.repository.RealmAdvertiseInfoRepository;
import com.telbevo.pubnxtapp.common.realm.repository.RealmAppsFlyerRepository;
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository;
import com.telbevo.pubnxtapp.util.ApiCryptUtil;

public class HttpParameterValueGetter {

    // 端末ID（復号後）
    public String getTerminalId() {
        return UserInfoKeyStore.INSTANCE.decryptString("terminal_id", new RealmTelbeVoUserInfoRepository().getTerminalId());
    }

    // 認証トークン（未ログイン時は空文字）
    public String getAuthToken() {
        return new ApiCryptUtil().createAuthToken(new RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey());
    }

    public String getFunUserId() {
        return new RealmTelbeVoUserInfoRepository().getFunUserId();
    }

    public String getTelbeVoId() {
        return new RealmTelbeVoUserInfoRepository().getTelbeVoUserId();
    }

    public String getGAdvertiserId() {
        return new RealmAdvertiseInfoRepository().getAdvertisingId();
    }

    public String getAppsFlyerId() {
        RealmAppsFlyerModel model = new RealmAppsFlyerRepository().getAppsFlyerId();
        return model == null ? "" : model.getId();
    }
}
