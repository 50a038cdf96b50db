/*
 * Hosts an AuthorFragment for an author id passed in the intent and finishes when the fragment
 * reports a back click. On first creation it builds the fragment from the "key_author_id" extra,
 * which defaults to 0; after recreation it takes the instance saved under "authorFragment".
 */
package com.misaza.app.ui.content.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.ui.content.AuthorFragment

class AuthorActivity : BaseActivity(), AuthorFragment.OnBackClickListener {


    private lateinit var mAuthorFragment: AuthorFragment

    companion object {
        fun startAuthorActivity(context: Context, authorId: Int) {
            val intent = Intent(context, AuthorActivity::class.java)
            intent.putExtra("key_author_id", authorId)
            context.startActivity(intent)
        }
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent status bar is applied before super.onCreate and before the content view
        // is set.
        QMUIStatusBarHelper.translucent(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_author)
        mAuthorFragment = if (savedInstanceState != null) {
            (supportFragmentManager.getFragment(savedInstanceState, "authorFragment") as AuthorFragment?)!!
        } else {
            AuthorFragment.newInstance(intent.getIntExtra("key_author_id", 0))
        }
        // The listener is set on both paths so back clicks reach this activity instance.
        mAuthorFragment.setListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_container, mAuthorFragment).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the fragment reference lets onCreate restore the same instance.
        supportFragmentManager.putFragment(outState, "authorFragment", mAuthorFragment)
    }


}
