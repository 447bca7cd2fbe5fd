/*
 * Data-binding adapters and small Android helpers: RecyclerView setup from layout attributes,
 * image loading for image buttons and image views, fragment lookup under a navigation host, and
 * toasts that ignore null text. bindImageView does its download on the IO dispatcher and applies
 * the result on the main thread. It checks the shared boundImageUrls map first, so only the URL
 * most recently bound to a view can set that view's image.
 */
package com.example.skuo.yuezhan.extension

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.VERTICAL

import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.net.URL
import java.util.WeakHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds a UniversalAdapter over bindData and picks a layout manager from the layoutManager
 * string: "flexbox", "grid", or any other value, including null, for linear. Because requireAll is
 * false, attributes left out of the layout can arrive empty, and the null fallbacks below cover
 * that; for example, layoutManager="grid" with no gridSpanCount gives four columns.
 */
@BindingAdapter(value = ["bindData", "itemLayout", "layoutManager", "linearLayoutOrientation", "gridSpanCount", "callback", "penetrate"], requireAll = false)
fun <T> RecyclerView.bindAdapter(
    bindData: List<T>?,
    itemLayout: Int,
    layoutManager: String? = "linear",
    linearLayoutOrientation: Int? = VERTICAL,
    gridSpanCount: Int? = 4,
    callback: ((Int, Any?) -> Unit)? = null,
    penetrate: Boolean = false
) {
    // The last argument is !penetrate, so it is true unless clicks are forwarded to the parent.
    this.adapter = UniversalAdapter(this.context, bindData, itemLayout, callback, !penetrate)
    when (layoutManager ?: "linear") {
        "flexbox" -> {
            this.layoutManager = FlexboxLayoutManager(this.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }
        "grid" -> {
            this.layoutManager = GridLayoutManager(this.context, gridSpanCount ?: 4)
        }
        else -> {
            this.layoutManager = LinearLayoutManager(this.context, linearLayoutOrientation ?: VERTICAL, false)
        }
    }

    // Forward clicks on the list to its parent view
    if (penetrate)
        // With penetrate set, a click on the list calls its parent's click handler; the cast
        // throws if the parent is not a View.
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                (this@bindAdapter.parent as View).callOnClick()
            }
        })
}

/**
 * Decodes a local file path synchronously on the calling thread. A null img leaves the current
 * image unchanged, and a failed decode wraps a null bitmap.
 */
@BindingAdapter(value = ["img"], requireAll = false)
fun ImageButton.bindImageButton(img: String?) {
    img?.let {
        BitmapFactory.decodeFile(img).also {
            this.setImageDrawable(BitmapDrawable(this.resources, it))
        }
    }
}

// URL most recently bound to each image view; only touched on the main thread.
private val boundImageUrls = WeakHashMap<ImageView, String>()

/**
 * Downloads url off the main thread and shows the decoded bitmap. It clears the image when url is
 * null, when decoding returns null, or when an exception is thrown.
 */
@BindingAdapter(value = ["img"], requireAll = false)
fun ImageView.bindImageView(url: String?) {
    if (url == null) {
        // Forgetting the view's URL makes any download still running for it be discarded when it
        // finishes.
        boundImageUrls.remove(this)
        this.setImageDrawable(null)
    } else {
        // Recording the URL before launching lets a later binding replace this one.
        boundImageUrls[this] = url
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val inputStream = URL(url).openStream()
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                withContext(Dispatchers.Main) {
                    // Drops stale results: if the view was rebound from A to B while A downloaded,
                    // A's bitmap is ignored and B's load sets the image.
                    if (boundImageUrls[this@bindImageView] != url) return@withContext
                    bitmap?.let { this@bindImageView.setImageBitmap(bitmap) }
                        ?: this@bindImageView.setImageDrawable(null)
                }
            } catch (e: Exception) {
                // Failures in opening or decoding also clear the image, behind the same staleness
                // check.
                withContext(Dispatchers.Main) {
                    if (boundImageUrls[this@bindImageView] != url) return@withContext
                    this@bindImageView.setImageDrawable(null)
                }
            }
        }
    }
}

/**
 * Treats the activity's first fragment as a NavHostFragment and returns the first child fragment
 * of fragmentClass or a subclass, else null; first() throws if there are no fragments.
 */
fun <F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
    return (this.supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.fragments.firstNotNullOfOrNull {
        if (fragmentClass.isAssignableFrom(it.javaClass))
            return@firstNotNullOfOrNull it as F
        else
            null
    }
}

/**
 * Null text shows nothing; otherwise a toast appears for the given duration.
 */
fun Activity.toast(str: String?, duration: Int = Toast.LENGTH_SHORT) {
    str?.let {
        Toast.makeText(this, str, duration).show()
    }
}

/**
 * Same as the Activity version, but takes its context from the fragment at call time.
 */
fun Fragment.toastFragment(str: String?, duration: Int = Toast.LENGTH_SHORT) {
    str?.let {
        Toast.makeText(this.context, str, duration).show()
    }
}
