/*
 * Realm record storing one terminal ID as its primary key, printed as "terminalId=<value>".
 */
package com.telbevo.pubnxtapp.common.realm.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTerminalIdModel (@PrimaryKey var terminalId: String = ""): RealmObject() {

    override fun toString(): String{
        return "terminalId=" + this.terminalId
    }

}
