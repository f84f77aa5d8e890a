// Stands in for the synthetic view properties that the Kotlin Android Extensions compiler plugin
// made from layout activity_bjyc_glucose_real_time (import
// kotlinx.android.synthetic.main.activity_bjyc_glucose_real_time.*): the plugin does not run with
// this project's Kotlin 1.9 (from Kotlin 1.8 on it only reports that it is no longer supported),
// so the views the screen uses are looked up here by their ids.
package kotlinx.android.synthetic.main.activity_bjyc_glucose_real_time

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.TextView
import com.ixrerix.familydoctor.person.R

val Activity.toolbar_actionbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar_actionbar)!!
val Activity.action_connect: Button get() = findViewById<Button>(R.id.action_connect)!!
val Activity.action_commit: Button get() = findViewById<Button>(R.id.action_commit)!!
val Activity.tvConnectionState: TextView get() = findViewById<TextView>(R.id.tvConnectionState)!!
val Activity.time: TextView get() = findViewById<TextView>(R.id.time)!!
val Activity.glucoseConcentration: TextView get() = findViewById<TextView>(R.id.glucoseConcentration)!!
