/*
 * Builds ready-made confetti effects for the konfetti library, each returned as a list of Party
 * configurations that a konfetti view can start together. Every preset uses the same four colors
 * and a damping of 0.9. Some derive extra parties from a base one with copy(), changing only the
 * differing fields so the rest stays shared. Nothing is cached: each call builds new objects.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

class Presets {

    companion object {
        /**
         * One burst of 100 particles released within 100 ms from the horizontal center, 30% down
         * the view, flying in all 360 degrees at random speeds from 0 to 30.
         */
        fun explode(): List<Party> {
            return listOf(
                Party(
                    spread = 360,
                    speed = 0f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                    position = Position.Relative(0.5, 0.3)
                )
            )
        }

        /**
         * Two streams from the left and right edges at mid height, each emitting 30 particles per
         * second for 5 seconds, about 150 per side.
         */
        fun parade(): List<Party> {
            val party = Party(
                angle = -45,
                spread = 30,
                speed = 10f,
                maxSpeed = 30f,
                damping = 0.9f,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
                position = Position.Relative(0.0, 0.5)
            )

            return listOf(
                party,
                party.copy(angle = party.angle - 90, position = Position.Relative(1.0, 0.5))
            )
        }

        /**
         * Emits 100 particles per second for 5 seconds from random points along the whole top
         * edge, between the top-left and top-right corners, at speeds up to 15.
         */
        fun rain(): List<Party> {
            return listOf(
                Party(
                    angle = 90,
                    spread = 360,
                    speed = 0f,
                    maxSpeed = 15f,
                    damping = 0.9f,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(100),
                    position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0))
                )
            )
        }

        /**
         * Four bursts from the bottom center aimed at 270, which is upward, adding up to 30 + 10 +
         * 40 + 10 = 90 particles within 100 ms. The narrow 10-degree copies fly fastest, and a
         * null drawableShape is dropped by listOfNotNull, leaving only circles and squares.
         */
        fun festive(drawableShape: Shape.DrawableShape? = null): List<Party> {
            val party = Party(
                angle = 270,
                spread = 45,
                speed = 30f,
                maxSpeed = 50f,
                damping = 0.9f,
                size = listOf(Size.SMALL, Size.LARGE, Size.LARGE),
                shapes = listOfNotNull(Shape.Circle, Shape.Square, drawableShape),
                timeToLive = 3000L,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
                position = Position.Relative(0.5, 1.0),
                rotation = Rotation()
            )

            return listOf(
                party,
                party.copy(
                    spread = 10,
                    speed = 55f,
                    maxSpeed = 65f,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                ),
                party.copy(
                    spread = 120,
                    speed = 50f,
                    maxSpeed = 60f,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
                ),
                party.copy(
                    spread = 10,
                    speed = 65f,
                    maxSpeed = 80f,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                )
            )
        }
    }

}
