/*
 * Shows a flat map of countries and highlights a chosen set of them. When the map control starts,
 * a text file with one GeoJSON feature per line is read from the app's private directory. Each
 * line becomes a white, filled vector on the map, and the line is also cached in vectors.
 * initCodes then removes the previous highlight and redraws the given codes with a fill and an
 * outline. If a current country code is present, it also adds a marker and moves the camera to
 * that country. Codes come from the arguments or from the shared view model, and a tap on a vector
 * passes its "id" attribute to a listener or to that view model.
 */
package com.norretra.next.presentation.roaming.map

import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.framework.delegates.fragment.getScopeTag
import com.norretra.next.presentation.roaming.RoamingSharedViewModel
import com.mousebird.maply.ComponentObject
import com.mousebird.maply.GlobeMapFragment
import com.mousebird.maply.MapController
import com.mousebird.maply.MaplyBaseController
import com.mousebird.maply.MarkerInfo
import com.mousebird.maply.Point2d
import com.mousebird.maply.ScreenMarker
import com.mousebird.maply.SelectedObject
import com.mousebird.maply.VectorInfo
import com.mousebird.maply.VectorObject
import io.reactivex.disposables.CompositeDisposable
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toothpick.Toothpick
import unnamed.log

class HelloMapFragment : GlobeMapFragment() {

    /**
     * Resolved from the Toothpick scope tagged by the parent fragment, so it is only valid while
     * this fragment is nested; parentFragment!! throws otherwise. The NONE lazy mode assumes the
     * first access happens on one thread at a time.
     */
    @Suppress("MoveLambdaOutsideParentheses")
    private val sharedViewModel: RoamingSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val parentFragmentIn = parentFragment!!
        Toothpick.openScope(getScopeTag(parentFragmentIn))
            .getInstance(RoamingSharedViewModel::class.java)
    }

    /**
     * Filled in onCreateView and read later by the coroutines and the loader, so colours stay 0
     * until the view has been created.
     */
    internal var selectedColor: Int = 0
    internal var whiteColor: Int = 0
    private var zoneOutLineColor: Int = 0
    /**
     * One raw GeoJSON line per country that parsed successfully; initCodes searches these strings
     * rather than the map objects.
     */
    internal var vectors: MutableList<String> = mutableListOf()
    /**
     * Read from the arguments only once; null means no country is singled out, and initCodes then
     * centres on the first highlighted vector instead.
     */
    internal val currenctCountryCode: String? by lazy(LazyThreadSafetyMode.NONE) {
        this@HelloMapFragment.arguments?.getString(COUNTRY_CODE)
    }

    /**
     * When set, it takes over tap handling, and the shared view model is not told about the
     * selection.
     */
    private var onCountrySelectedListener: ((String) -> Unit)? = null

    /**
     * The colour is captured on first access, so this must not be touched before onCreateView sets
     * zoneOutLineColor. Its draw priority is above the highlight fill (2147483637), which keeps
     * outlines over fills.
     */
    private val vectorInfoStroke: VectorInfo by lazy {
        VectorInfo().apply {
            setDrawPriority(2147483643)
            setColor(zoneOutLineColor)
        }
    }

    /**
     * Every object added for the current highlight, both the fill and outline pairs and the marker
     * objects; removeOldObjects hands this whole list to the map control.
     */
    internal var compositeComponentObjects = arrayListOf<ComponentObject>()
    /**
     * Holds the latest highlight or loading coroutine so that a newer request can cancel it.
     */
    private var job: Job = Job()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        context!!.apply {
            selectedColor =
                ContextCompat.getColor(this, R.color.roaming_selected_zone_map)
            zoneOutLineColor =
                ContextCompat.getColor(this, R.color.roaming_zone_outline)
            whiteColor = ContextCompat.getColor(this, R.color.white)
        }

        // The view is the base controller's content view, so the map itself is the fragment's
        // whole UI.
        return baseControl.contentView
    }

    /**
     * Cancels the previous run first, so only the latest code list keeps drawing. Cancellation
     * only takes effect at suspension points such as delay or withContext.
     */
    internal fun initCodes(codes: List<String>) = job.cancel().also {
        job = GlobalScope.launch {
            try {
                removeOldObjects()
                // Waits 200 ms after queuing removal of the old objects before building the new
                // ones.
                delay(200)

                val currentVectorObjects = arrayListOf<VectorObject>()
                val vectorInfo = VectorInfo().apply {
                    setColor(selectedColor)
                    setFilled(true)
                    setDrawPriority(2147483637)
                }

                // Codes with no matching cached line, or whose line fails to parse, are skipped
                // without error.
                codes.forEach { countryCode ->
                    val countryGeoJson = vectors.find { it.contains(countryCode) }
                    VectorObject().apply {
                        countryGeoJson?.let {
                            try {
                                if (fromGeoJSON(it)) {
                                    selectable = true
                                    currentVectorObjects.add(this)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Nothing is drawn when no code matched, which also keeps the
                // currentVectorObjects[0] lookup below from running on an empty list.
                mapControl?.takeIf { currentVectorObjects.isNotEmpty() }?.apply {
                    val mainComponent = addVectors(
                        currentVectorObjects,
                        vectorInfo,
                        MaplyBaseController.ThreadMode.ThreadAny,
                    )
                    // The same vector objects are added a second time with the stroke style, so
                    // each country gets one filled component and one outline component.
                    val outlineComponent = addVectors(
                        currentVectorObjects,
                        vectorInfoStroke,
                        MaplyBaseController.ThreadMode.ThreadAny,
                    )
                    compositeComponentObjects.apply {
                        add(mainComponent)
                        add(outlineComponent)
                    }

                    if (currenctCountryCode != null) {
                        // Matches on the parsed "id" attribute. Unlike the substring lookup above,
                        // this needs an exact match, so the current country is only marked if one
                        // of the highlighted codes equals it.
                        val selectedVector = currentVectorObjects.find {
                            it.attributes.getString("id") == currenctCountryCode
                        }
                        selectedVector?.let { vector ->
                            insertMarkers(vector)

                            // Camera moves are switched to the main thread, while object creation
                            // stays on the coroutine's background thread.
                            withContext(Dispatchers.Main) {
                                vector.centroid().let { point2d ->
                                    animatePositionGeo(
                                        point2d.x,
                                        point2d.y,
                                        ON_COUNTRY_ZOOM,
                                        ANIMATION_TIME,
                                    )
                                }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // With no current country, the camera centres on the first code that
                            // matched. For codes ["A","B"] where only "B" matched, index 0 is B's
                            // vector. The larger OFF_COUNTRY_ZOOM value is used here.
                            currentVectorObjects[0].centroid().let { point2d ->
                                animatePositionGeo(
                                    point2d.x,
                                    point2d.y,
                                    OFF_COUNTRY_ZOOM,
                                    ANIMATION_TIME,
                                )
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    override fun chooseDisplayType(): MapDisplayType = MapDisplayType.Map

    override fun preControlCreated() {
        super.preControlCreated()
        // Set before the control is built, so it becomes the background colour shown behind the
        // vectors.
        mapSettings.clearColor = ResourcesCompat.getColor(resources, R.color.map_background, null)
    }

    override fun controlHasStarted() {
        job.cancel()
        job = GlobalScope.launch {
            val codes: ArrayList<String>? = this@HelloMapFragment
                .arguments?.getStringArrayList(COUNTRIES_CODE)
            // Parsing and adding the vectors run on a fresh single-thread executor. The coroutine
            // does not wait for it, so the gesture delegate on the last line is set before loading
            // finishes.
            Executors.newSingleThreadExecutor().submit {
                try {
                    activity!!.apply {
                        // Reads the file from the app's private directory; a missing file raises
                        // an IOException, which is caught below, and then no vectors are added.
                        val mbTileFile = getMbTileFile(VECTORS_NAME, this@apply)
                        BufferedReader(
                            InputStreamReader(
                                FileInputStream(mbTileFile),
                                Charset.forName(StandardCharsets.UTF_8.name()),
                            ),
                        ).use { reader ->
                            reader.lineSequence().forEach { countryGeoJsonString ->
                                val countryVectorInfo = VectorInfo()
                                    .let {
                                        it.setColor(whiteColor)
                                        it.setFilled(true)
                                        it
                                    }

                                VectorObject()
                                    .let { vector ->
                                        vector.selectable = true
                                        // Lines that fail to parse are neither cached nor drawn,
                                        // so initCodes cannot highlight them later.
                                        if (vector.fromGeoJSON(countryGeoJsonString)) {
                                            // The feature with this one id is drawn and cached but
                                            // made non-selectable, so tapping it produces no
                                            // selection.
                                            if (vector.attributes.getString("id") == "RUS") {
                                                vector.selectable = false
                                            }
                                            vectors.add(countryGeoJsonString)
                                            mapControl.addVector(
                                                vector,
                                                countryVectorInfo,
                                                MaplyBaseController.ThreadMode.ThreadAny,
                                            )
                                        }
                                    }
                            }
                            // Highlighting starts only after every line has been added, so vectors
                            // is complete when initCodes searches it. Without a code list in the
                            // arguments, the fragment waits for codes from the shared view model
                            // instead.
                            codes?.apply {
                                initCodes(this)
                            } ?: observeHighlitingCoutnries()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            mapControl.gestureDelegate = this@HelloMapFragment
        }
    }

    internal fun observeHighlitingCoutnries() {
        // Each emission restarts initCodes, which cancels any highlight still in progress.
        sharedViewModel.highlightCountriesOnMapChannel.observe(this, {
            log("codes in country $it")
            initCodes(it)
        }, CompositeDisposable())
    }

    override fun userDidSelect(
        mapControl: MapController?,
        selObjs: Array<SelectedObject>,
        loc: Point2d?,
        screenLoc: Point2d?,
    ) {
        // Only the first selected object is used, and selections that are not vector objects are
        // ignored.
        selObjs.takeIf { it.isNotEmpty() }?.get(0)?.apply {
            (selObj as? VectorObject)?.let {
                onOneCountrySelected(vectorObject = it)
            }
        }
    }

    /**
     * Returns the tapped country's code. The run block only executes when no listener is set,
     * because invoke returns Unit, which is never null.
     */
    private fun onOneCountrySelected(
        vectorObject: VectorObject,
    ) = retrieveIsoCodeFromVector(vectorObject).apply {
        onCountrySelectedListener?.invoke(this) ?: kotlin.run {
            removeOldObjects()
            sharedViewModel.selectCountry(this)
        }
    }

    private fun retrieveIsoCodeFromVector(vectorObject: VectorObject): String =
        vectorObject.attributes.getString("id")

    /**
     * Returns null and does nothing when the list is empty; otherwise it queues removal of all
     * tracked objects.
     */
    internal fun removeOldObjects() =
        compositeComponentObjects.takeIf { it.isNotEmpty() }?.apply {
            mapControl.removeObjects(this, MaplyBaseController.ThreadMode.ThreadAny)
        }

    internal fun insertMarkers(
        vector: VectorObject,
    ) {

        // A second fill for the current country, with a draw priority above the highlight fill
        // (2147483637) and below the marker (2147483642) and the stroke (2147483643).
        VectorInfo().apply {
            setFilled(true)
            setColor(requireContext().color(R.color.selected_country_map))
            setDrawPriority(2147483641)
        }.apply {
            //add selected area
            compositeComponentObjects.add(
                mapControl.addVector(
                    vector,
                    this,
                    MaplyBaseController.ThreadMode.ThreadAny,
                ),
            )
        }

        val markerInfo = MarkerInfo()

        val home = BitmapFactory.decodeResource(activity!!.resources, R.drawable.location)
        // The marker's on-screen size, 39 wide by 48 tall, is applied to the decoded drawable.
        val homeSize = Point2d(39.0, 48.0)

        markerInfo.apply {
            setDrawPriority(2147483642)
            // Maximum layout importance on both the info and the marker itself is meant to keep
            // the layout engine from hiding it.
            setLayoutImportance(Float.MAX_VALUE)
        }

        val screenMarker = ScreenMarker().apply {
            layoutImportance = Float.MAX_VALUE
            loc = vector.centroid()
            image = home
            size = homeSize
        }

        // Tracked like the other highlight objects, so the next removeOldObjects clears the marker
        // too.
        compositeComponentObjects.add(
            mapControl.addScreenMarker(
                screenMarker,
                markerInfo,
                MaplyBaseController.ThreadMode.ThreadAny,
            ),
        )
    }

    override fun onStart() {
        super.onStart()
        // A cancelled Job from an earlier onDestroyView is replaced, so the next cancel call acts
        // on a fresh job.
        job = Job()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
    }

    fun setOnCountrySelectedListener(onCountrySelectedListener: ((String) -> Unit)?) {
        this.onCountrySelectedListener = onCountrySelectedListener
    }

    companion object {

        private const val COUNTRY_CODE = "country code"
        private const val COUNTRIES_CODE = "countries code"
        /**
         * Camera heights passed to animatePositionGeo: a lower value for a single current country
         * than for a plain highlighted set.
         */
        private const val ON_COUNTRY_ZOOM = 1.1
        private const val OFF_COUNTRY_ZOOM = 5.0
        private const val ANIMATION_TIME = 0.5
        private const val VECTORS_NAME = "vector.txt"

        /**
         * A null countriesCodes makes controlHasStarted fall back to observing the shared view
         * model.
         */
        fun newInstance(
            selectedCountryCodes: String?,
            countriesCodes: ArrayList<String>? = null,
        ) = HelloMapFragment().apply {
            val arguments = Bundle()
            arguments.putString(COUNTRY_CODE, selectedCountryCodes)
            arguments.putStringArrayList(COUNTRIES_CODE, countriesCodes)
            this.arguments = arguments
        }

        fun getMbTileFile(mbTileFilename: String, activity: FragmentActivity): File {
            val cw = ContextWrapper(activity)
            // The file lives inside the directory returned by getDir in private mode, so the
            // loader reads from this app's own storage.
            val directory = cw.getDir("", Context.MODE_PRIVATE)
            return File(directory, mbTileFilename)
        }
    }
}
