/*
 * Shows a form for requesting a detail report over a date range. Once detailData reports success,
 * the fragment reveals the form, fills the two date fields from two Calendar fields, pre-fills the
 * email and offers the DetailFormat values in a spinner. The date fields open showDatePicker,
 * which writes the picked day back into one Calendar field by property reference and then calls
 * updateDates to keep currentDateEnd no later than currentDateStart. requestDetail checks the
 * email and hands a DetailRest plus dialog texts to the view model. currentDateEnd supplies the
 * request's start date and currentDateStart its end date.
 */
package com.norretra.next.presentation.history.detailInformation

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.norretra.next.R
import com.norretra.next.data.DetailRest
import com.norretra.next.environment.EmailValidator
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.format
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import java.util.Calendar
import javax.inject.Inject
import kotlin.reflect.KMutableProperty1

class DetailInformationFragment : BaseFragment<DetailInformationViewState, DetailInformationViewModel>(
    DetailInformationViewModel::class.java
) {
    init {
        title = R.string.detail_information
        icon = R.drawable.black_back
        // The toolbar navigation click is routed through the view model instead of popping the
        // back stack directly.
        onNavigationClick = { viewModel.navigate { goBack() } }
    }

    @Inject
    lateinit var emailValidator: EmailValidator

    /**
     * Both calendars start at the moment the fragment is constructed. The "from" field displays
     * this one, and it acts as the upper bound of the range.
     */
    private var currentDateStart: Calendar = Calendar.getInstance()
    /**
     * This calendar is shown in the "to" field but is sent as the request's start_date. After
     * updateDates it is never later than currentDateStart.
     */
    private var currentDateEnd: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.detail_information_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe {
            detailData.onSuccess { data ->
                requireView().findViewById<View>(R.id.progressLayout).visible(false)
                requireView().findViewById<NestedScrollView>(R.id.detail_main_scroll).visibility =
                    View.VISIBLE
                // The check only passes if both calendars hold the same millisecond. In that case
                // the range defaults to three months, so a start of 15 June puts this at 15 March.
                // The clone gives this field its own Calendar object.
                if (currentDateEnd.time == currentDateStart.time) {
                    currentDateEnd = (currentDateEnd.clone() as Calendar).apply { add(Calendar.MONTH, -3) }
                }
                // TYPE_NULL keeps the soft keyboard from opening, so the date fields change only
                // through the pickers.
                requireView().findViewById<EditText>(R.id.from).inputType =
                    InputType.TYPE_NULL
                requireView().findViewById<EditText>(R.id.to).inputType =
                    InputType.TYPE_NULL
                val minDate = data.startDate
                requireView().findViewById<EditText>(R.id.from).setOnClickListener {
                    showDatePicker(
                        minDate?.time,
                        null,
                        DetailInformationFragment::currentDateStart,
                        this@DetailInformationFragment
                    )
                }
                // currentDateStart.timeInMillis is read when the field is clicked, so the "to"
                // picker can never go past the current "from" date.
                requireView().findViewById<EditText>(R.id.to).setOnClickListener {
                    showDatePicker(
                        minDate?.time,
                        currentDateStart.timeInMillis,
                        DetailInformationFragment::currentDateEnd,
                        this@DetailInformationFragment
                    )
                }
                requireView().findViewById<EditText>(R.id.from).setText(currentDateStart.time.format())
                // Raises a date earlier than data.startDate to that minimum, for example one from
                // the three-month default.
                currentDateEnd.time =
                    if (currentDateEnd.time < minDate) minDate else currentDateEnd.time
                requireView().findViewById<EditText>(R.id.to).setText(currentDateEnd.time.format())
                // With no stored email, the field shows an example hint and the user must type
                // one.
                if (data.email.isNullOrEmpty()) {
                    requireView().findViewById<EditText>(R.id.mail)
                        .setHint(getString(R.string.email_example))
                } else {
                    requireView().findViewById<EditText>(R.id.mail).setText(data.email)
                }
                val fileFormats = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_item, DetailFormat.values()
                )
                fileFormats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                requireView().findViewById<Spinner>(R.id.spinner_format).adapter = fileFormats
                // This listener is attached only after data loads, so requestDetail never runs
                // before the form is filled.
                requireView().findViewById<Button>(R.id.actionButton).setOnClickListener {
                    requestDetail()
                }
            }.onLoading {
                requireView().findViewById<View>(R.id.progressLayout).visible(true)
            }
        }
    }

    private fun requestDetail() {
        // The names cross over here: currentDateEnd is the earlier date and becomes start_date,
        // and currentDateStart becomes end_date.
        val from = currentDateEnd.time
        val to = currentDateStart.time
        val email = requireView().findViewById<EditText>(R.id.mail).text.toString()
        val format = requireView().findViewById<Spinner>(R.id.spinner_format).selectedItem as DetailFormat
        // An empty email gets its own message before validation, so the wrong_email toast only
        // covers non-empty input.
        if (email.isEmpty()) {
            val toast = Toast.makeText(
                requireActivity(),
                getString(R.string.empty_email), Toast.LENGTH_SHORT
            )
            toast.show()
        } else if (emailValidator.isEmailValid(email)) {
            // Both dates are sent as yyyy-MM-dd. The format's enum name is lowercased, so a
            // constant named ABC is sent as abc. The raw values are also passed along with the
            // dialog texts.
            viewModel.sendRequest(
                DetailRest(
                    start_date = from.format("yyyy-MM-dd"),
                    end_date = to.format("yyyy-MM-dd"),
                    email = email,
                    file_type = format.name.toLowerCase()
                ),
                message = getString(R.string.detail_title),
                detailMessage = resources.getString(R.string.detail_message_template),
                buttonText = getString(R.string.continue_work),
                from = from,
                to = to,
                email = email,
                format = format
            )
            // The progress layout is shown only when a request is actually sent, not on either
            // toast path.
            requireView().findViewById<View>(R.id.progressLayout).visible(true)

        } else {
            val toast = Toast.makeText(
                requireActivity(),
                getString(R.string.wrong_email), Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    // The picked date replaces the calendar held by the given property of the target fragment.
    fun showDatePicker(
        minDate: Long? = null,
        maxDate: Long? = null,
        date: KMutableProperty1<DetailInformationFragment, Calendar>,
        detailInformationFragment: DetailInformationFragment
    ) {
        // Until a date is picked, newCalendar holds the current time, and it is the upper bound
        // when no maxDate is given. The listener later overwrites only year, month and day, so the
        // time of day stays from the dialog's creation.
        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                newCalendar.set(Calendar.YEAR, year)
                newCalendar.set(Calendar.MONTH, monthOfYear)
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // This assigns a new Calendar object to the property, so no other reference sees
                // it change.
                date.set(detailInformationFragment, newCalendar)
                updateDates()
            },
                date.get(detailInformationFragment).get(Calendar.YEAR),
                date.get(detailInformationFragment).get(Calendar.MONTH),
                date.get(detailInformationFragment).get(Calendar.DAY_OF_MONTH)
        )
        // With no maxDate, as from the "from" field, dates after today cannot be picked.
        datePickerDialog.datePicker.maxDate = maxDate ?: newCalendar.timeInMillis
        minDate?.let {
            datePickerDialog.datePicker.minDate = it
        }
        datePickerDialog.show()
    }

    private fun updateDates() {
        // Clamps the range so its start never passes its end. Picking a "from" date earlier than
        // the "to" date pulls "to" down to the same Calendar object.
        currentDateEnd =
            if (currentDateEnd > currentDateStart) currentDateStart else currentDateEnd
        requireView().findViewById<EditText>(R.id.from).setText(currentDateStart.time.format())
        requireView().findViewById<EditText>(R.id.to).setText(currentDateEnd.time.format())
    }
}
