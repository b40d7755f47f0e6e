/*
 * Shows a two-row language picker and saves the choice only when Done is pressed. Row taps send
 * the language to ChangeLanguageViewModel, which holds it in view state. An observer on that state
 * highlights the chosen row. Done tells the view model to write the selection to Prefs and then to
 * navigate back. A row tap alone changes only what is shown, not the stored language.
 */
package com.norretra.next.presentation.settings.changelanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norretra.next.R
import com.norretra.next.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.change_language_fragment.*
import org.jetbrains.anko.textColor

class ChangeLanguageFragment : BaseFragment<ChangeLanguageViewState, ChangeLanguageViewModel>(
    ChangeLanguageViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned view itself; the
        // container is passed only so the root gets its layout params.
        return inflater.inflate(R.layout.change_language_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = getString(R.string.settings)

        // Both rows start grey with their check mark hidden; the observer below then marks
        // whichever language the state holds.
        with(langRu) {
            findViewById<ImageView>(R.id.flag).setImageDrawable(this@ChangeLanguageFragment.context!!.getDrawable(R.drawable.ic_ru))
            findViewById<TextView>(R.id.title).text = getText(R.string.lang_ru)
            findViewById<TextView>(R.id.title).textColor = ContextCompat.getColor(this@ChangeLanguageFragment.context!!, R.color.black_50)
            findViewById<ImageView>(R.id.choose).visibility = View.GONE
            // A tap only updates view-model state, which triggers the observer; nothing is written
            // to Prefs until Done.
            setOnClickListener {
                viewModel.selectLang(Lang.RU)
            }
        }

        with(langGb) {
            findViewById<ImageView>(R.id.flag).setImageDrawable(this@ChangeLanguageFragment.context!!.getDrawable(R.drawable.ic_gb))
            findViewById<TextView>(R.id.title).text = getText(R.string.lang_gb)
            findViewById<TextView>(R.id.title).textColor = ContextCompat.getColor(this@ChangeLanguageFragment.context!!, R.color.black_50)
            findViewById<ImageView>(R.id.choose).visibility = View.GONE
            setOnClickListener {
                viewModel.selectLang(Lang.GB)
            }
        }

        // The selection is saved before going back, so it is stored by the time the screen is
        // left.
        done.setOnClickListener {
            viewModel.applyLangSelection()
            viewModel.goBack()
        }

        // Each branch sets both rows, so exactly one row is dark with its check visible. For
        // example, with lang RU, langRu turns black with its check shown, while langGb turns
        // black_50 with its check hidden.
        observe(this) {
            when (lang) {
                Lang.RU -> {
                    with(langRu) {
                        findViewById<TextView>(R.id.title).textColor = ContextCompat.getColor(this@ChangeLanguageFragment.context!!,
                            R.color.black)
                        findViewById<ImageView>(R.id.choose).visibility = View.VISIBLE
                    }
                    with(langGb) {
                        findViewById<TextView>(R.id.title).textColor = ContextCompat.getColor(this@ChangeLanguageFragment.context!!,
                            R.color.black_50)
                        findViewById<ImageView>(R.id.choose).visibility = View.GONE
                    }
                }
                Lang.GB -> {
                    with(langRu) {
                        findViewById<TextView>(R.id.title).textColor = ContextCompat.getColor(this@ChangeLanguageFragment.context!!,
                            R.color.black_50)
                        findViewById<ImageView>(R.id.choose).visibility = View.GONE
                    }
                    with(langGb) {
                        findViewById<TextView>(R.id.title).textColor = ContextCompat.getColor(this@ChangeLanguageFragment.context!!,
                            R.color.black)
                        findViewById<ImageView>(R.id.choose).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
