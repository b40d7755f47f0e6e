/*
 * Requests operation history for dates seven days apart, moving back from a held calendar, and
 * publishes it as view state along with type filters. Each result goes through onResult, which
 * merges it into previousData and fetches the next older page until enough entries are merged or
 * the server answers 400. Without network it reads locally stored history instead. The limit flag
 * keeps requests from overlapping and stops paging. currentType decides which merged entries are
 * published.
 */
package com.norretra.next.presentation.history.detailHistory

import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.HistoryDetailEntity
import com.norretra.next.data.history.HistoryDetailRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.subBy
import com.norretra.next.presentation.HistoryDetailScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Once the merged list holds at least this many entries, a non-empty page no longer triggers
 * loading of the next older page.
 */
const val MIN_ITEM_COUNT_TO_ENABLE_SCROLL = 12

class HistoryDetailViewModel @Inject constructor(override val uiActions: UiActionsLive, override val navigator: AndroidNavigator, private val historyRepo: HistoryDetailRepo) : BaseViewModel<HistoryDetailViewState>(
    HistoryDetailViewState()
) {


    /**
     * Sent with each request; false until the first result reaches onResult, then true from then
     * on.
     */
    private var consumedData =false
    /**
     * All entries and options merged so far; null until the first non-empty page is mapped.
     */
    private var previousData : HistoryDetailData? = null
    private val ALL ="ALL"
    /**
     * Date of the latest request; getDate replaces it with a copy seven days earlier, so it only
     * moves back.
     */
    private  var currentDateCalendar  = Calendar.getInstance()

    /**
     * Type filter applied when publishing; ALL shows every entry.
     */
    private var currentType =ALL

    private val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    init {
        getArg<HistoryDetailScreen> { }
        // Starts loading as soon as the view model is created.
        reloadHistory()
    }

    /**
     * Requests the date at currentDateCalendar without moving it back; passing a calendar also
     * lets the first result fill the options state.
     */
    fun reloadHistory() {
        getHistory(currentDateCalendar)
    }

     fun getHistory(calendar: Calendar?=null) =launch {
        if(!limit) {
            limit =true
            // A null calendar means paging: getDate steps back seven days first, so a calendar at
            // day D yields a request for D minus 7.
            val date =  calendar?.timeInMillis ?: getDate()
            val currentDateAndTime = formatter.format(date)
            historyRepo.detailHistoryRequest(currentDateAndTime,consumedData).subBy({
                // A 400 keeps limit set, so no further page is requested and paging ends.
                if(it is HttpException && it.code()==400){
                    limit = true
                }else if(it is ConnectException || it is UnknownHostException){
                    // No network: fall back to the locally stored history
                    historyRepo.getLocalDetailHistory().subBy({
                        // Both failure callbacks of the local read clear limit and show the error
                        // screen.
                        limit = false
                        showUndefinedErrorScreen()
                    },{
                        limit = false
                        showUndefinedErrorScreen()
                    }
                    ){
                        if(it.isNotEmpty()){
                            it.forEach {historyEntity ->
                                onResult(historyEntity,calendar)
                            }
                        }else{
                        showUndefinedErrorScreen()
                        }

                        // Set after the local entities are handled, so getHistory calls that check
                        // limit afterwards only re-emit state.
                        limit = true
                    }
                } else {
                    // Other errors clear the flag so a later reload can retry.
                    limit = false
                    handleError(it)
                }
            },{
                onResult(it,calendar)
            }).addTo(disposable)
        }else{
            // While a request runs or paging has stopped, only an equal copy of the current state
            // is emitted.
            updateState {
                    this@HistoryDetailViewModel.state.copy()
            }
        }
    }
   /**
    * Navigation runs on the main dispatcher; the error screen is given a new HistoryDetailScreen.
    */
   private fun showUndefinedErrorScreen()=launch(Dispatchers.Main) {
        navigate {
            goForward(UndefinedErrorScreen(HistoryDetailScreen()))
        }
    }

     /**
      * Merges one response and decides whether to fetch the next older page. Example: with 5
      * entries merged, or with an empty page, getHistory() runs again and steps back seven days;
      * with 12 or more entries and a non-empty page, loading stops.
      */
     fun onResult(it: HistoryDetailEntity,calendar: Calendar?){
        // Cleared before loadNewPage so that its getHistory call passes the limit check.
        limit = false
        consumedData = true

        if(it.operations.isNotEmpty()) {
            map(it)
        }

        previousData?.let { data ->
            if(data.historyDetails.size < MIN_ITEM_COUNT_TO_ENABLE_SCROLL || it.operations.isEmpty()){
                loadNewPage()
            }
        } ?: run {
            loadNewPage()
        }

        // Options are filled once, from the first result of a request made with an explicit
        // calendar; after that state.options is no longer Loading.
        if(state.options ==Resource.Loading && calendar!=null) {

            updateState {
                this@HistoryDetailViewModel.state.copy(options = Resource.Success(mapOptions(it)))
            }
        }
    }

    private fun loadNewPage(){
      getHistory()
    }

    fun getDate() : Long{
        // Cloning leaves the previous Calendar object untouched; only the field is replaced.
        currentDateCalendar = (currentDateCalendar.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH,-7)
        }
        println(
            "************************************** " + formatter.format(currentDateCalendar.timeInMillis)
                    + " " +
                    "*********************************************"
        )
        return currentDateCalendar.timeInMillis
    }

   // Set while a request is running or when no further pages can be loaded
   @Volatile
   private  var limit =false


    /**
     * Converts operations to entries, appends them and their options to previousData, then
     * republishes through sortHistory with the current filter.
     */
    private fun map(historyEntity: HistoryDetailEntity){
        val list = historyEntity.operations.map {
           HistoryDetail(it.icon,it.icon_detail,it.type,it.name,it.amount,it.description,it.time,it.country)
        }
        val options = mapOptions(historyEntity)
        var newData = HistoryDetailData(list,options)
        previousData?.let {
            // Previously loaded entries stay first; the new page's entries and options are
            // appended after them.
            newData =  newData
                .copy(
                    historyDetails = it.historyDetails + newData.historyDetails,
                    options = it.options + newData.options)
        }

        previousData = newData
        sortHistory(currentType)

    }
   /**
    * Builds options from the server filters plus a selected ALL option. sortedBy puts null icons
    * first, so ALL, whose icon is null, comes before every filter that has an icon.
    */
   private fun mapOptions(historyEntity: HistoryDetailEntity) : List<Option>{
       return (historyEntity.filter.map {
           Option(it.code,it.name,it.icon)
       }  + Option(ALL,NextApplication.instance.getString(R.string.all_operations),null,selected = true)).sortedBy {
           it.icon
       }
    }

    /**
     * Filters rather than sorts: ALL publishes everything, while any other type keeps only the
     * entries whose type equals it.
     */
    fun sortHistory(type: String) {
        currentType =type
        launch{
            previousData?.let {

                if(type ==ALL){
                    updateState {
                        this@HistoryDetailViewModel.state.copy(data = Resource.Success(it))
                    }
                }else {
                    updateState {
                        this@HistoryDetailViewModel.state.copy(
                            data = Resource.Success(
                                it.copy(
                                    historyDetails = it.historyDetails.filter {
                                        // Reads currentType when the coroutine runs, which is the
                                        // latest value passed in.
                                        it.type == currentType
                                    }
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
