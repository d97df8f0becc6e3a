/*
 * Reads the name field on a button tap and trims it. A blank name only sets an error on the field.
 * Otherwise the name is stored in App.username and the host container is replaced by the tab list,
 * with no back-stack entry for the name screen.
 */
package com.altanex.btsmessenger.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.altanex.btsmessenger.chat.App
import com.altanex.btsmessenger.chat.R
import com.altanex.btsmessenger.chat.TabListFragment

/** First screen: asks the user's name, which the members' messages use, then shows the tab list. */
class NameFragment : Fragment(R.layout.fragment_name) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nameField = view.findViewById<EditText>(R.id.nameField)
        view.findViewById<Button>(R.id.nameButton).setOnClickListener {
            val name = nameField.text.toString().trim()
            if (name.isEmpty()) {
                nameField.error = getString(R.string.name_required)
            } else {
                App.username = name
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.hostFragment, TabListFragment())
                    .commit()
            }
        }
    }
}
