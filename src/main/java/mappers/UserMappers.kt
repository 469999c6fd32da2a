package mappers

import app.commerce.UserProfile
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import mapper.toUserProfile

/** The commerce profile a user's details make. */
object UserMappers {
    @JvmStatic
    fun toProfileRequest(user: AuthenticatedUser): UserProfile = user.toUserProfile()
}
