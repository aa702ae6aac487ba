/*
 * Holds customer details tied to a required report id, where every text field is optional and
 * defaults to null.
 */
package com.garsatix.assesstool.data

import java.util.UUID

data class CustomerData(
    val customerDataId: UUID? = null,
    val reportId: UUID,
    val customersFirstName: String? = null,
    val customersLastName: String? = null,
    val customersFatherName: String? = null,
    val customersAddress: String? = null,
    val customersPhone: String? = null,
    val customersEmail: String? = null,
    val customersAfm: String? = null,
    val customersDoy: String? = null,
    val customersIdentity: String? = null,
    val customerInformed: Boolean = false
)
