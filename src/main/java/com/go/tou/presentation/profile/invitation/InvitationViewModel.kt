/*
 * Fetches the invitation link from DynamicLinksRepository inside a handled task and exposes the
 * response body as LiveData for the fragment.
 */
package com.go.tou.presentation.profile.invitation

import app.data.remote.DynamicLinksRepository
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.responsebody.InviteFriendResponseBody
import ui.TaskViewModel

class InvitationViewModel constructor(private val dynamicLinksRepo: DynamicLinksRepository) : TaskViewModel() {
    private val invitationLink = MutableLiveData<InviteFriendResponseBody>()


    fun fetchInvitation() {
        launchHandled(task = {
            dynamicLinksRepo.fetchDynamicLinks()
        }, onSuccess = {
            invitationLink.postValue(it.body())
        })
    }

    fun getInvitationLink() = invitationLink

}
