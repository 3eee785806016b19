// Stand-in for the Ticketmaster account SDK (the fan's tickets and account), which no registry serves; written from the app's
// TicketMasterHandlerImpl only. Opening it signs in one fixed member (reported to the member listener); its screen offers
// one venue module, "Order food", which reports the module to the module listener. No service is behind it.
package com.example.partner.ticketmaster

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

data class TmMember(
    val id: String,
    val globalId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val token: String,
)

object TmAccountSdk {
    val member = TmMember("tm-1", "tm-global-1", "Terry", "Member", "member@example.com", "tm-access-token-1")

    @Volatile
    var consumerKey: String? = null
        private set

    @Volatile
    var signedIn: TmMember? = null
        private set

    var memberListener: ((TmMember?) -> Unit)? = null
    var moduleListener: ((String) -> Unit)? = null

    fun open(activity: Activity, consumerKey: String, displayName: String) {
        this.consumerKey = consumerKey
        activity.startActivity(Intent(activity, TmAccountActivity::class.java).putExtra("displayName", displayName))
    }

    /** The signed-in member's access token, or null when nobody signed in. */
    fun getToken(callback: (String?) -> Unit) {
        callback(signedIn?.token)
    }

    internal fun signIn() {
        signedIn = member
        memberListener?.invoke(member)
    }
}

class TmAccountActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TmAccountSdk.signIn()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "Ticketmaster stand-in: ${TmAccountSdk.member.email}"
            })
            addView(Button(context).apply {
                text = "Order food"
                setOnClickListener { TmAccountSdk.moduleListener?.invoke("concessions") }
            })
        })
    }
}
