package com.example.moudle_mine.bean

/**
 * Body of the object-storage credential request: the AES-encrypted policy json.
 */
class InvalidRequest(val data: String) {
    /**
     * Which storage policy the credentials are asked for.
     */
    class PolicyId(val policyId: String = "cloud-disk")
}
