/*
 * SQLite helper that keeps game report rows in one Report table. addReportData writes a row and
 * closes the connection. getAllReports returns every row whose game_id matches, in the order
 * SQLite yields them. Every column except the key is TEXT, so scores, levels and times come back
 * as strings.
 */
package com.solvebex.mathmagic.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.solvebex.mathmagic.model.ReportData

import java.util.ArrayList

class EducationGameDatabase(context: Context): SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(sqLiteDatabase: SQLiteDatabase?) {
        val createTable = "CREATE TABLE " + TABLE_REPORT + "(" +
                report_id + " INTEGER PRIMARY KEY," +
                report_date + " TEXT," +
                time_taken + " TEXT," +
                score + " TEXT," +
                level + " TEXT," +
                game_id + " TEXT" + ")"
        // The key column is INTEGER PRIMARY KEY, so SQLite assigns report_id itself when an insert
        // leaves it out; for example, the first row gets 1.
        sqLiteDatabase!!.execSQL(createTable)
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Any version bump drops the table and recreates it empty, so all stored reports are lost.
        sqLiteDatabase!!.execSQL("DROP TABLE IF EXISTS $TABLE_REPORT")
        onCreate(sqLiteDatabase)
    }

    fun addReportData(reportData: ReportData) {
        val database = this.writableDatabase
        val values = ContentValues()
        values.put(report_date, reportData.report_date)
        values.put(time_taken, reportData.time_taken)
        values.put(score, reportData.score)
        values.put(level, reportData.level)
        values.put(game_id, reportData.game_id)
        try {
            // insert reports most failures by returning -1 rather than throwing, and the result is
            // not checked, so a failed write passes silently.
            database.insert(TABLE_REPORT, null, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        database.close()
    }

    fun getAllReports(game_id_value: String): ArrayList<ReportData> {
        val reportDetails = ArrayList<ReportData>()
        try {
            val selectQuery = "SELECT  * FROM $TABLE_REPORT WHERE $game_id = ?"
            val db = this.writableDatabase
            // The game id is bound as a query parameter rather than spliced into the SQL text.
            val cursor = db.rawQuery(selectQuery, arrayOf(game_id_value))
            if (cursor.moveToFirst()) {
                do {
                    val reportData = ReportData()
                    // Indexes 0 to 5 follow the column order in the CREATE TABLE statement in
                    // onCreate, so reordering the columns there breaks this mapping.
                    reportData.report_id = cursor.getString(0)
                    reportData.report_date = cursor.getString(1)
                    reportData.time_taken = cursor.getString(2)
                    reportData.score = cursor.getString(3)
                    reportData.level = cursor.getString(4)
                    reportData.game_id = cursor.getString(5)
                    reportDetails.add(reportData)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No matching rows give an empty list, and an exception returns whatever rows were read
        // before it.
        return reportDetails
    }

    companion object {
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "EGDatabase"
        private const val TABLE_REPORT = "Report"
        private const val report_id = "report_id"
        private const val report_date = "report_date"
        private const val time_taken = "time_taken"
        private const val score = "score"
        private const val level = "level"
        private const val game_id = "game_id"
    }
}
